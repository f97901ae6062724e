/*
 * Builds the all-locations request as an authorized GET to the merchants endpoint with no
 * parameters. A successful reply is decoded into a list of ApiPoint on the action. The header
 * comes from the shared helper during fillRequest, and onResponse runs that helper before
 * converting the body.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.entity.ApiPoint;
import com.veldedor.service.api.janet.AuthorizedActionHelper;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

import java.util.List;

public class ActionApiLocationsHelper implements HttpActionService.ActionHelper<ActionApiLocations> {

    /**
     * This shared helper adds the Authorization header. Its onResponse returns the action
     * untouched.
     */
    private final AuthorizedActionHelper parent;

    public ActionApiLocationsHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder, ActionApiLocations action)
            throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("api/Merchants/getAllLocations");
        parent.fillRequest(requestBuilder, action);
        return requestBuilder;
    }

    @Override
    public ActionApiLocations onResponse(ActionApiLocations action, Response response,
            Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // A failed response leaves the action's list as it was, so no empty or partial list
        // replaces it.
        if (response.isSuccessful()) {
            action.setResponse((List<ApiPoint>) converter.fromBody(
                    response.getBody(),
                    new TypeToken<List<ApiPoint>>() {}.getType()));
        }
        return action;
    }

}
