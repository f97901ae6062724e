/*
 * Builds the phone-existence check as a GET whose only input is the phone query parameter. A
 * successful reply is decoded into an ApiResponse on the action. This helper has no shared
 * authorized helper, so it never adds an Authorization header.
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

public class ActionApiCheckPhoneHelper implements
        HttpActionService.ActionHelper<ActionApiCheckPhone> {

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder, ActionApiCheckPhone action)
            throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/MobileAuthorization/checkPhoneExist");
        // A null phone leaves the parameter out entirely rather than sending an empty value, so
        // the endpoint receives no phone query.
        if (action.getPhone() != null) {
            requestBuilder.addQueryParam("phone", action.getPhone(), false, true);
        }
        return requestBuilder;
    }

    @Override
    public ActionApiCheckPhone onResponse(ActionApiCheckPhone action, Response response,
            Converter converter) throws ConverterException {
        // An unsuccessful response skips decoding and leaves the action's response as it was.
        if (response.isSuccessful()) {
            action.setResponse((ApiResponse) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiResponse>() {}.getType()));
        }
        return action;
    }

}
