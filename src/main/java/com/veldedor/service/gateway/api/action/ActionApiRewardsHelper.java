/*
 * Fetches the preview offers with an authorized GET request and converts a successful reply into a
 * list of ApiReward set on the action. fillRequest fixes the method, type and path and then lets
 * the shared AuthorizedActionHelper add its part. onResponse gives the reply to that helper before
 * parsing.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.janet.AuthorizedActionHelper;
import com.veldedor.service.gateway.rewards.entity.ApiReward;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

import java.util.List;

public class ActionApiRewardsHelper implements HttpActionService.ActionHelper<ActionApiRewards> {

    /**
     * Shared helper used in both the request and the reply step of this endpoint.
     */
    private final AuthorizedActionHelper parent;

    public ActionApiRewardsHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionApiRewards action) throws ConverterException {
        request.setMethod(HttpAction.Method.GET);
        request.setRequestType(HttpAction.Type.SIMPLE);
        request.setPath("/api/Offers/getPreviewOffers");
        parent.fillRequest(request, action);
        return request;
    }

    @Override
    public ActionApiRewards onResponse(ActionApiRewards action, Response response, Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // Unsuccessful replies skip parsing, so this call sets no response on the action.
        if (response.isSuccessful()) {
            // The anonymous TypeToken subclass keeps the full List<ApiReward> type, so the
            // converter can build ApiReward elements instead of an untyped list; the cast only
            // restates that type for the compiler.
            action.setResponse((List<ApiReward>) converter.fromBody(response.getBody(), new TypeToken<List<ApiReward>>() {
            }.getType()));
        }
        return action;
    }

}
