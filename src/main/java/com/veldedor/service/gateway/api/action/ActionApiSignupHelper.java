/*
 * Posts the sign-up transaction and parses a successful reply into an ApiResponse stored on the
 * action. It works without the AuthorizedActionHelper, so the request holds just the method, type,
 * path and body set here.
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

public class ActionApiSignupHelper implements HttpActionService.ActionHelper<ActionApiSignup> {

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionApiSignup action) throws ConverterException {
        request.setMethod(HttpAction.Method.POST);
        request.setRequestType(HttpAction.Type.SIMPLE);
        request.setPath("/api/MobileAuthorization/signUp");
        // The action's transaction is passed through as the body unchanged; an empty or incomplete
        // transaction is sent as is.
        request.setBody(action.getTransaction());
        return request;
    }


    @Override
    public ActionApiSignup onResponse(ActionApiSignup action, Response response, Converter converter) throws ConverterException {
        // Only successful replies are converted; on failure the action's response is left as it
        // was.
        if (response.isSuccessful()) {
            action.setResponse((ApiResponse) converter.fromBody(response.getBody(), new TypeToken<ApiResponse>() {
            }.getType()));
        }
        return action;
    }

}
