/*
 * Sends the merchant password reset as a POST whose body is the action's transaction. A successful
 * reply is decoded into an ApiResponse on the action. No shared authorized helper is held, so the
 * request carries no Authorization header from this code.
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

public class ActionApiForceChangePasswordHelper
        implements HttpActionService.ActionHelper<ActionApiForceChangePassword> {

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder,
            ActionApiForceChangePassword action) throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.POST);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/MobileAuthorization/resetPasswordMerchant");
        // The transaction is the whole payload. Whatever fields it holds are what the endpoint
        // receives.
        requestBuilder.setBody(action.getTransaction());
        return requestBuilder;
    }

    @Override
    public ActionApiForceChangePassword onResponse(ActionApiForceChangePassword action,
            Response response, Converter converter) throws ConverterException {
        // An unsuccessful response is not decoded, so the action's response keeps its earlier
        // value.
        if (response.isSuccessful()) {
            action.setResponse((ApiResponse) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiResponse>() {}.getType()));
        }
        return action;
    }

}
