/*
 * Loads the merchant app header with an authorized GET and converts a successful reply into an
 * ApiMerchantName on the action. fillRequest sets method, type and path and then hands the request
 * to the shared AuthorizedActionHelper. onResponse lets that helper see the reply before parsing.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.janet.AuthorizedActionHelper;
import com.veldedor.service.gateway.profile.entity.ApiMerchantName;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionAppNameHelper implements HttpActionService.ActionHelper<ActionAppName> {
    /**
     * Shared helper that handles both the outgoing request and the incoming reply for this
     * endpoint.
     */
    private final AuthorizedActionHelper parent;

    public ActionAppNameHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionAppName action) throws ConverterException {
        request.setMethod(HttpAction.Method.GET);
        request.setRequestType(HttpAction.Type.SIMPLE);
        request.setPath("/api/Merchants/getMerchantAppHeader");
        // The parent is the final step, since this request has no parameters or body.
        parent.fillRequest(request, action);
        return request;
    }


    @Override
    public ActionAppName onResponse(ActionAppName action, Response response, Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // When the reply is not successful nothing is parsed, and the action's response stays
        // unchanged.
        if (response.isSuccessful()) {
            action.setResponse((ApiMerchantName) converter.fromBody(response.getBody(), new TypeToken<ApiMerchantName>() {
            }.getType()));
        }
        return action;
    }

}
