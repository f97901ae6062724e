/*
 * Builds the offer-details lookup as an authorized GET that carries the offer id as a query
 * parameter. A successful reply is decoded into an ApiDealDetails on the action. fillRequest sets
 * the method, type and path, adds the header through the shared helper, and then adds the id.
 * onResponse delegates and then converts.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.entity.ApiDealDetails;
import com.veldedor.service.api.janet.AuthorizedActionHelper;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionApiDealDetailsHelper implements HttpActionService.ActionHelper<ActionApiDealDetails> {

    private final AuthorizedActionHelper parent;

    public ActionApiDealDetailsHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder, ActionApiDealDetails action)
            throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/Offers/getOfferDetailsById");
        parent.fillRequest(requestBuilder, action);
        // There is no null check here, unlike the client lookup. The id parameter is added with
        // whatever getId returns.
        requestBuilder.addQueryParam("id", action.getId(), false, true);
        return requestBuilder;
    }

    @Override
    public ActionApiDealDetails onResponse(ActionApiDealDetails action, Response response,
            Converter converter) throws ConverterException {
        // The shared helper hands back the same action unchanged. Only the conversion below fills
        // in the response.
        parent.onResponse(action, response, converter);
        // On an unsuccessful response nothing is decoded, and the action's response stays as it
        // was.
        if (response.isSuccessful()) {
            action.setResponse((ApiDealDetails) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiDealDetails>() {}.getType()));
        }
        return action;
    }

}
