/*
 * Sends a PUT to the password update endpoint with the action's body and, on success, keeps the
 * reply as a raw string instead of parsing it into an object. The shared AuthorizedActionHelper
 * handles the request before the body is attached and handles the reply before the text is read.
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

public class ActionApiUpdatePasswordHelper implements HttpActionService.ActionHelper<ActionApiUpdatePassword> {

    private final AuthorizedActionHelper parent;

    public ActionApiUpdatePasswordHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionApiUpdatePassword action) throws ConverterException {
        request.setMethod(HttpAction.Method.PUT);
        request.setRequestType(HttpAction.Type.SIMPLE);
        request.setPath("/api/Users/updatePassword");
        // Runs before setBody, so the body set next is the last thing placed on the request.
        parent.fillRequest(request, action);
        request.setBody(action.getBody());
        return request;
    }


    @Override
    public ActionApiUpdatePassword onResponse(ActionApiUpdatePassword action, Response response, Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        if (response.isSuccessful()) {
            try {
                // The converter is bypassed here: the body stream is read directly into text, so
                // the server's reply reaches the action unchanged whatever its format.
                action.setResponse(StreamUtil.convertToString(response.getBody().getContent()));
            } catch (IOException e) {
                // onResponse may only throw ConverterException, so the read failure is wrapped as
                // a deserialization error to leave through that declared type.
                throw ConverterException.forDeserialization(e);
            }
        }
        return action;
    }

}
