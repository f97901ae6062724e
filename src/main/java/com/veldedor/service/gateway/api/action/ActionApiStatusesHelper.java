/*
 * Requests the full list of statuses with an authorized GET and stores a successful reply as a
 * list of ApiStatus on the action. Both the request and the reply pass through the shared
 * AuthorizedActionHelper before this class does its endpoint-specific work. The request has no
 * parameters or body of its own.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.janet.AuthorizedActionHelper;
import com.veldedor.service.settings.entity.ApiStatus;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

import java.util.List;

public class ActionApiStatusesHelper implements HttpActionService.ActionHelper<ActionApiStatuses> {

    private final AuthorizedActionHelper parent;

    public ActionApiStatusesHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionApiStatuses action) throws ConverterException {
        request.setMethod(HttpAction.Method.GET);
        request.setRequestType(HttpAction.Type.SIMPLE);
        request.setPath("/api/Settings/getAllStatus");
        // The parent is the last step here, since this endpoint adds nothing after the path.
        parent.fillRequest(request, action);
        return request;
    }


    @Override
    public ActionApiStatuses onResponse(ActionApiStatuses action, Response response, Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // Failed replies leave the action's response untouched.
        if (response.isSuccessful()) {
            // The anonymous TypeToken keeps the ApiStatus element type, so the converter can build
            // a typed list rather than a raw one.
            action.setResponse((List<ApiStatus>) converter.fromBody(response.getBody(), new TypeToken<List<ApiStatus>>() {
            }.getType()));
        }
        return action;
    }

}
