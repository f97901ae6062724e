/*
 * Builds the employee-info request as an authorized GET to the merchants endpoint with no
 * parameters. A successful reply is decoded into an ApiEmployee on the action. The header added by
 * the shared helper is the only request input besides the path, and onResponse delegates before
 * converting the body.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.entity.ApiEmployee;
import com.veldedor.service.api.janet.AuthorizedActionHelper;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionApiEmployeeHelper implements HttpActionService.ActionHelper<ActionApiEmployee> {

    /**
     * This shared helper contributes only the Authorization header. Its onResponse returns the
     * action unchanged.
     */
    private final AuthorizedActionHelper parent;

    public ActionApiEmployeeHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder, ActionApiEmployee action)
            throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.GET);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/Merchants/getEmployeeInfo");
        parent.fillRequest(requestBuilder, action);
        return requestBuilder;
    }

    @Override
    public ActionApiEmployee onResponse(ActionApiEmployee action, Response response,
            Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // A failed response skips decoding, so the action's response is not overwritten with an
        // empty or partial employee.
        if (response.isSuccessful()) {
            action.setResponse((ApiEmployee) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiEmployee>() {}.getType()));
        }
        return action;
    }

}
