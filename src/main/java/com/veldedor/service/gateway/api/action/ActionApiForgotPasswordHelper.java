/*
 * Sends the forgot-password request as a POST whose body is the action's transaction. A successful
 * reply is decoded into an ApiResponse on the action. This helper adds no Authorization header,
 * because it holds no shared authorized helper.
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

public class ActionApiForgotPasswordHelper
        implements HttpActionService.ActionHelper<ActionApiForgotPassword> {

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder,
            ActionApiForgotPassword action) throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.POST);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/MobileAuthorization/forgotPassword");
        // The transaction object is set as the body unchanged, with no fields added or checked
        // here.
        requestBuilder.setBody(action.getTransaction());
        return requestBuilder;
    }

    @Override
    public ActionApiForgotPassword onResponse(ActionApiForgotPassword action, Response response,
            Converter converter) throws ConverterException {
        // Only a successful response is converted. Otherwise the action's response is left as it
        // was.
        if (response.isSuccessful()) {
            action.setResponse((ApiResponse) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiResponse>() {}.getType()));
        }
        return action;
    }

}
