/*
 * Sends a redeem approval as an authorized POST whose body comes from the action's approve body. A
 * successful reply is decoded into an ApiApproveRedeem on the action. fillRequest sets the method,
 * type and path, adds the header through the shared helper, and then sets the body. onResponse
 * delegates and then converts.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.janet.AuthorizedActionHelper;
import com.veldedor.service.redeem.merchant.ApiApproveRedeem;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionApiRedeemApproveHelper implements
        HttpActionService.ActionHelper<ActionApiRedeemApprove> {

    /**
     * This shared helper adds the Authorization header. Its onResponse returns the action
     * unchanged.
     */
    private final AuthorizedActionHelper parent;

    public ActionApiRedeemApproveHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder,
            ActionApiRedeemApprove action) throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.POST);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/Merchants/approveRedeem");
        parent.fillRequest(requestBuilder, action);
        // The body is set after the header. The two are separate parts of the request, so the
        // order does not change what is sent.
        requestBuilder.setBody(action.getApproveBody());
        return requestBuilder;
    }

    @Override
    public ActionApiRedeemApprove onResponse(ActionApiRedeemApprove action, Response response,
            Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // Only a successful response is decoded. Otherwise the action's response stays as it was.
        if (response.isSuccessful()) {
            action.setResponse((ApiApproveRedeem) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiApproveRedeem>() {}.getType()));
        }
        return action;
    }

}
