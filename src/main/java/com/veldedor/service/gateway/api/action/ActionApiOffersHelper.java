/*
 * Builds the all-offers request as an authorized GET with no parameters. A successful reply is
 * decoded into a list of ApiOffer on the action. fillRequest sets the method, type and path and
 * then adds the header through the shared helper. onResponse delegates first and converts the body
 * only on success.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.entity.ApiOffer;
import com.veldedor.service.api.janet.AuthorizedActionHelper;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

import java.util.List;

public class ActionApiOffersHelper implements HttpActionService.ActionHelper<ActionApiOffers> {

    /**
     * This shared helper supplies the Authorization header. Its onResponse has no effect on the
     * action.
     */
    private final AuthorizedActionHelper parent;

    public ActionApiOffersHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder, ActionApiOffers action)
            throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/Offers/getAllOffers");
        parent.fillRequest(requestBuilder, action);
        return requestBuilder;
    }

    @Override
    public ActionApiOffers onResponse(ActionApiOffers action, Response response,
            Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        if (response.isSuccessful()) {
            // The cast to List<ApiOffer> is unchecked, because the converter returns Object. A
            // wrong element type would only surface when the items are read.
            action.setResponse((List<ApiOffer>) converter.fromBody(
                    response.getBody(),
                    new TypeToken<List<ApiOffer>>() {}.getType()));
        }
        return action;
    }

}
