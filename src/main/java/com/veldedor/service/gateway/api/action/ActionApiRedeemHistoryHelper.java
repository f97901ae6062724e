/*
 * Builds a GET request for one page of the merchant redeem history and, on a successful reply,
 * parses the body into an ApiHistoryResponse stored on the action. The HTTP action service calls
 * fillRequest before sending and onResponse once a reply arrives. Each step hands the request or
 * reply to the shared AuthorizedActionHelper. The action object carries the paging inputs in and
 * the parsed result out.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.janet.AuthorizedActionHelper;
import com.veldedor.service.redeem.merchant.ApiHistoryResponse;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionApiRedeemHistoryHelper implements HttpActionService.ActionHelper<ActionApiRedeemHistory> {

    /**
     * Shared helper that both steps delegate to, so anything it adds or checks applies to this
     * endpoint too.
     */
    private final AuthorizedActionHelper parent;

    public ActionApiRedeemHistoryHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionApiRedeemHistory action) throws ConverterException {
        request.setMethod(HttpAction.Method.GET);
        request.setRequestType(HttpAction.Type.SIMPLE);
        request.setPath("/api/Merchants/getRedeemeHistory");

        // Called after method, type and path are set and before the paging parameters are added,
        // so the parent sees an addressed request without the query string.
        parent.fillRequest(request, action);

        // Page and PageSize come straight from the action, so the server receives whatever paging
        // values the caller put there.
        request.addQueryParam("Page", action.getPage(), false, true);
        request.addQueryParam("PageSize", action.getPageSize(), false, true);
        return request;
    }

    @Override
    public ActionApiRedeemHistory onResponse(ActionApiRedeemHistory action, Response response, Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // A failed reply is not parsed, and the action's response stays as it was before this
        // call.
        if (response.isSuccessful()) {
            action.setResponse((ApiHistoryResponse) converter.fromBody(response.getBody(), new TypeToken<ApiHistoryResponse>() {
            }.getType()));
        }
        return action;
    }

}
