/*
 * Posts the client details held by the action for verification and parses a successful reply into
 * an ApiResponse on the action. It runs without the AuthorizedActionHelper, so the request has
 * only the method, type, path and body set here.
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

public class ActionApiVerifyInfoHelper implements HttpActionService.ActionHelper<ActionApiVerifyInfo> {

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionApiVerifyInfo action) throws ConverterException {
        request.setMethod(HttpAction.Method.POST);
        request.setRequestType(HttpAction.Type.SIMPLE);
        request.setPath("/api/MobileAuthorization/verifyClientDetails");
        // The info object is the whole body; this helper adds no parameters.
        request.setBody(action.getInfo());
        return request;
    }


    @Override
    public ActionApiVerifyInfo onResponse(ActionApiVerifyInfo action, Response response, Converter converter) throws ConverterException {
        // A failed reply is not converted, and the action's response keeps its earlier value.
        if (response.isSuccessful()) {
            action.setResponse((ApiResponse) converter.fromBody(response.getBody(), new TypeToken<ApiResponse>() {
            }.getType()));
        }
        return action;
    }

}
