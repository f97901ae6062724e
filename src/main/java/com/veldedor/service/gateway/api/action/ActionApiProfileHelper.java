/*
 * Builds the current user's profile request as an authorized GET with no parameters. A successful
 * reply is decoded into an ApiProfile on the action. The header from the shared helper is the only
 * thing that identifies the user, and onResponse delegates before converting the body.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.entity.ApiProfile;
import com.veldedor.service.api.janet.AuthorizedActionHelper;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionApiProfileHelper implements HttpActionService.ActionHelper<ActionApiProfile> {

    /**
     * This shared helper adds the Authorization header in fillRequest and returns the action
     * unchanged in onResponse.
     */
    private final AuthorizedActionHelper parent;

    public ActionApiProfileHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder, ActionApiProfile action)
            throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/Users/getProfile");
        parent.fillRequest(requestBuilder, action);
        return requestBuilder;
    }

    @Override
    public ActionApiProfile onResponse(ActionApiProfile action, Response response,
            Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // An unsuccessful response is not decoded, so the action's profile keeps its previous
        // value.
        if (response.isSuccessful()) {
            action.setResponse((ApiProfile) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiProfile>() {}.getType()));
        }
        return action;
    }

}
