/*
 * Fetches all sorted offers with an authorized GET and stores a successful reply as a list of
 * ApiCategory on the action. Both the request and the reply pass through the shared
 * AuthorizedActionHelper before this class does its own part. The request has no parameters or
 * body of its own.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.entity.ApiCategory;
import com.veldedor.service.api.janet.AuthorizedActionHelper;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

import java.util.List;

public class ActionLastApiDealsHelper implements HttpActionService.ActionHelper<ActionLastApiDeals> {

    private final AuthorizedActionHelper parent;

    public ActionLastApiDealsHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionLastApiDeals action) throws ConverterException {
        request.setMethod(HttpAction.Method.GET);
        request.setRequestType(HttpAction.Type.SIMPLE);
        request.setPath("/api/Offers/getAllSortedOffers");
        // Called after method, type and path are set; nothing is added after it.
        parent.fillRequest(request, action);
        return request;
    }


    @Override
    public ActionLastApiDeals onResponse(ActionLastApiDeals action, Response response, Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // A failed reply skips conversion and leaves the action's response as it was.
        if (response.isSuccessful()) {
            // The anonymous TypeToken keeps the ApiCategory element type, so the converter returns
            // a typed list instead of a raw one.
            action.setResponse((List<ApiCategory>) converter.fromBody(response.getBody(), new TypeToken<List<ApiCategory>>() {
            }.getType()));
        }
        return action;
    }

}
