/*
 * Builds an offer-details lookup scoped to a user as an authorized GET. An optional userId and the
 * offer id go in as query parameters, and a successful reply is decoded into an ApiRedeem on the
 * action. fillRequest sets the path, adds the header through the shared helper, and then adds the
 * parameters. onResponse delegates before converting the body.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.janet.AuthorizedActionHelper;
import com.veldedor.service.redeem.merchant.ApiRedeem;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionApiRedeemHelper implements HttpActionService.ActionHelper<ActionApiRedeem> {

    private final AuthorizedActionHelper parent;

    public ActionApiRedeemHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder, ActionApiRedeem action)
            throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/Offers/getOfferDetailsByIdAndUserId");
        parent.fillRequest(requestBuilder, action);
        // A null userId leaves that parameter out, so the request names only the offer.
        if (action.getUserId() != null) {
            requestBuilder.addQueryParam("userId", action.getUserId(), false, true);
        }
        // The id is added without a null check and after userId. For a userId of 7 and an id of 3,
        // the query reads userId=7&id=3.
        requestBuilder.addQueryParam("id", action.getId(), false, true);
        return requestBuilder;
    }

    @Override
    public ActionApiRedeem onResponse(ActionApiRedeem action, Response response,
            Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // An unsuccessful response skips conversion and leaves the action's response untouched.
        if (response.isSuccessful()) {
            action.setResponse((ApiRedeem) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiRedeem>() {}.getType()));
        }
        return action;
    }

}
