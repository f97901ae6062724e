/*
 * Builds the locations-by-tag request as an authorized GET to the merchants endpoint. A successful
 * reply is decoded into a list of ApiPoint on the action. fillRequest sets the method, type and
 * path and lets the shared helper add the header; no query parameters are added here. onResponse
 * delegates and then converts the body.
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

public class ActionApiLocationsByTagHelper
        implements HttpActionService.ActionHelper<ActionApiLocationsByTag> {

    private final AuthorizedActionHelper parent;

    public ActionApiLocationsByTagHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder,
            ActionApiLocationsByTag action) throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("api/Merchants/getLocationsByTags");
        parent.fillRequest(requestBuilder, action);
        return requestBuilder;
    }

    @Override
    public ActionApiLocationsByTag onResponse(ActionApiLocationsByTag action, Response response,
            Converter converter) throws ConverterException {
        // The shared helper returns the action unchanged, so its call does not alter what is
        // stored below.
        parent.onResponse(action, response, converter);
        if (response.isSuccessful()) {
            // This cast to List<ApiPoint> is unchecked, because the converter returns Object.
            // Element types are only checked when the items are used.
            action.setResponse((List<ApiPoint>) converter.fromBody(
                    response.getBody(),
                    new TypeToken<List<ApiPoint>>() {}.getType()));
        }
        return action;
    }

}
