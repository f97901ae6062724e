/*
 * Updates the user's profile data with an authorized PUT carrying the action's body, and on
 * success stores the reply body as plain text on the action. The shared AuthorizedActionHelper
 * sees the request before the body is set and sees the reply before it is read.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.janet.AuthorizedActionHelper;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.body.util.StreamUtil;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;

import java.io.IOException;

public class ActionApiUpdateUserHelper implements HttpActionService.ActionHelper<ActionApiUpdateUser> {

    private final AuthorizedActionHelper parent;

    public ActionApiUpdateUserHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionApiUpdateUser action) throws ConverterException {
        request.setMethod(HttpAction.Method.PUT);
        request.setRequestType(HttpAction.Type.SIMPLE);
        request.setPath("/api/Users/updateProfileData");
        // The parent works on the request before the body is attached.
        parent.fillRequest(request, action);
        request.setBody(action.getBody());
        return request;
    }


    @Override
    public ActionApiUpdateUser onResponse(ActionApiUpdateUser action, Response response, Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        if (response.isSuccessful()) {
            try {
                // No converter is used; the body content is read into a string as is.
                action.setResponse(StreamUtil.convertToString(response.getBody().getContent()));
            } catch (IOException e) {
                // The IOException from reading the stream is rethrown as a deserialization
                // ConverterException, the only checked exception this method declares.
                throw ConverterException.forDeserialization(e);
            }
        }
        return action;
    }

}
