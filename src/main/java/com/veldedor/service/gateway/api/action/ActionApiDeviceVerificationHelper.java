/*
 * Sends the device-id update as a POST whose body is the action's transaction object. A successful
 * reply is decoded into an ApiResponse on the action. No shared authorized helper is involved, so
 * no Authorization header is added here.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.entity.ApiResponse;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionApiDeviceVerificationHelper
        implements HttpActionService.ActionHelper<ActionApiDeviceVerification> {

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder,
            ActionApiDeviceVerification action) throws ConverterException {
        requestBuilder.setMethod(HttpAction.Method.POST);
        requestBuilder.setRequestType(HttpAction.Type.SIMPLE);
        requestBuilder.setPath("/api/MobileAuthorization/updateDeviceId");
        // The transaction object is handed to the builder as it is. Turning it into request bytes
        // is left to the builder and the converter.
        requestBuilder.setBody(action.getTransaction());
        return requestBuilder;
    }

    @Override
    public ActionApiDeviceVerification onResponse(ActionApiDeviceVerification action,
            Response response, Converter converter) throws ConverterException {
        // Only a successful response is decoded. Otherwise the action keeps its previous response
        // value.
        if (response.isSuccessful()) {
            action.setResponse((ApiResponse) converter.fromBody(
                    response.getBody(),
                    new TypeToken<ApiResponse>() {}.getType()));
        }
        return action;
    }

}
