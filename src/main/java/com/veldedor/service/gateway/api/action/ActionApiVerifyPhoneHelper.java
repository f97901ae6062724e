/*
 * Checks a phone number with a GET request and parses a successful reply into an ApiResponse on
 * the action. There is no parent helper, so the request carries only the path and, when given, the
 * phone as a query parameter.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.entity.ApiResponse;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionApiVerifyPhoneHelper implements HttpActionService.ActionHelper<ActionApiVerifyPhone> {

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionApiVerifyPhone action) throws ConverterException {
        request.setMethod(HttpAction.Method.GET);
        request.setRequestType(HttpAction.Type.SIMPLE);
        request.setPath("/api/MobileAuthorization/validatePhoneNumber");
        // A null phone sends the request with no phone parameter at all instead of an empty one.
        if (action.getPhone() != null) {
            request.addQueryParam("phone", action.getPhone(), false, true);
        }
        return request;
    }


    @Override
    public ActionApiVerifyPhone onResponse(ActionApiVerifyPhone action, Response response, Converter converter) throws ConverterException {
        // Only successful replies are converted; otherwise the action's response is left
        // untouched.
        if (response.isSuccessful()) {
            action.setResponse((ApiResponse) converter.fromBody(response.getBody(), new TypeToken<ApiResponse>() {
            }.getType()));
        }
        return action;
    }

}
