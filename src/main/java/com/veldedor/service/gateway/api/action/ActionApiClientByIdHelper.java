/*
 * Builds a client lookup by id as an authorized GET to the users endpoint. A successful reply is
 * decoded into an ApiProfile and stored on the action. fillRequest adds the Authorization header
 * through the shared helper and then the optional id parameter. onResponse delegates first and
 * then converts the body.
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

public class ActionApiClientByIdHelper implements HttpActionService.ActionHelper<ActionApiClientById> {

    /**
     * This shared helper adds the Authorization header in fillRequest and does nothing in
     * onResponse.
     */
    private final AuthorizedActionHelper parent;

    public ActionApiClientByIdHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder,
            ActionApiClientById action) throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/Users/GetClientInfobyId");
        // The header and the id go to different parts of the request, so adding the header first
        // creates no dependency between them.
        parent.fillRequest(requestBuilder, action);
        // A null id sends no id parameter at all. For an id of 42, the query carries id=42.
        if (action.getId() != null) {
            requestBuilder.addQueryParam("id", action.getId(), false, true);
        }
        return requestBuilder;
    }

    @Override
    public ActionApiClientById onResponse(ActionApiClientById action, Response response,
            Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // A failed call leaves the action's response untouched. Only a successful one replaces it
        // with the decoded profile.
        if (response.isSuccessful()) {
            action.setResponse((ApiProfile) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiProfile>() {}.getType()));
        }
        return action;
    }

}
