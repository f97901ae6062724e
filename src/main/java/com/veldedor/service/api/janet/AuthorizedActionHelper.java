/*
 * Adds an Authorization header to the outgoing request of any AuthorizedAction that carries one,
 * and hands responses back unchanged. The endpoint helpers hold one of these and call it, so the
 * header is applied in one place.
 */
package com.veldedor.service.api.janet;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.model.Response;

public class AuthorizedActionHelper<R> implements HttpActionService.ActionHelper<AuthorizedAction<R>> {

    @Override
    public RequestBuilder fillRequest(final RequestBuilder requestBuilder,
            AuthorizedAction<R> action) throws ConverterException {
        // A null header sends the request with no Authorization header at all. String.valueOf
        // turns a non-null value into its text, so a value of "Bearer abc" becomes the header's
        // value as written.
        if (action.getAuthHeader() != null) {
            requestBuilder.addHeader("Authorization", String.valueOf(action.getAuthHeader()));
        }
        return requestBuilder;
    }

    @Override
    public AuthorizedAction<R> onResponse(AuthorizedAction<R> action, Response response,
            Converter converter) throws ConverterException {
        return action;
    }

}
