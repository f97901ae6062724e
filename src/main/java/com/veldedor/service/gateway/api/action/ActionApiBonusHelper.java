/*
 * Builds the bonus request as an authorized GET to the users bonus endpoint. A successful reply is
 * decoded into an ApiBonus and stored on the action. fillRequest sets the method, type and path,
 * then lets the shared helper add the header. onResponse runs the shared helper first and then
 * converts the body.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.janet.AuthorizedActionHelper;
import com.veldedor.service.gateway.profile.entity.ApiBonus;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionApiBonusHelper implements HttpActionService.ActionHelper<ActionApiBonus> {

    /**
     * This shared helper supplies the Authorization header. It is passed in, so every helper built
     * with the same instance adds headers the same way.
     */
    private final AuthorizedActionHelper parent;

    public ActionApiBonusHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder, ActionApiBonus action)
            throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/Users/getBonus");
        parent.fillRequest(requestBuilder, action);
        return requestBuilder;
    }

    @Override
    public ActionApiBonus onResponse(ActionApiBonus action, Response response,
            Converter converter) throws ConverterException {
        // The shared helper returns the same action without changing it, so the decoded body below
        // is the only change made here.
        parent.onResponse(action, response, converter);
        if (response.isSuccessful()) {
            // An unsuccessful response is not decoded, so the action's response keeps whatever
            // value it already had.
            action.setResponse((ApiBonus) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiBonus>() {}.getType()));
        }
        return action;
    }

}
