/*
 * Builds a fetch of the current user's redeem history as an authorized GET with no query
 * parameters. A successful reply is decoded into a list of ApiClientRedeem on the action. The user
 * is not named in the request, so the header added by the shared helper is the only per-user input
 * sent.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.janet.AuthorizedActionHelper;
import com.veldedor.service.redeem.client.ApiClientRedeem;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

import java.util.List;

public class ActionApiClientRedeemHistoryHelper
        implements HttpActionService.ActionHelper<ActionApiClientRedeemHistory> {

    private final AuthorizedActionHelper parent;

    public ActionApiClientRedeemHistoryHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder,
            ActionApiClientRedeemHistory action) throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/Users/getCurrentUserRedeemsHistory");
        parent.fillRequest(requestBuilder, action);
        return requestBuilder;
    }

    @Override
    public ActionApiClientRedeemHistory onResponse(ActionApiClientRedeemHistory action,
            Response response, Converter converter) throws ConverterException {
        // Delegating first has no effect on the action, because the shared helper returns it
        // unchanged.
        parent.onResponse(action, response, converter);
        if (response.isSuccessful()) {
            // The converter returns Object, so this cast to a generic list is unchecked. Element
            // types are only verified when items are read as ApiClientRedeem.
            action.setResponse((List<ApiClientRedeem>) converter.fromBody(
                    response.getBody(),
                    new TypeToken<List<ApiClientRedeem>>() {}.getType()));
        }
        return action;
    }

}
