/*
 * Builds a multipart POST that uploads a file with an id and an optional type, then parses a
 * successful reply into an ApiImageUploaded on the action. The shared AuthorizedActionHelper gets
 * the request after method, type and path are set and before the file part and query parameters
 * are added. It gets the reply before parsing.
 */
package com.veldedor.service.gateway.api.action;

import com.veldedor.service.api.entity.ApiImageUploaded;
import com.veldedor.service.api.janet.AuthorizedActionHelper;

import io.janet.HttpActionService;
import io.janet.RequestBuilder;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.Response;
import io.janet.internal.TypeToken;

public class ActionApiUploadHelper implements HttpActionService.ActionHelper<ActionApiUpload> {

    private final AuthorizedActionHelper parent;

    public ActionApiUploadHelper(AuthorizedActionHelper parent) {
        this.parent = parent;
    }

    @Override
    public RequestBuilder fillRequest(RequestBuilder request, ActionApiUpload action) throws ConverterException {
        request.setMethod(HttpAction.Method.POST);
        // MULTIPART is needed so the file can be attached below as its own part.
        request.setRequestType(HttpAction.Type.MULTIPART);
        request.setPath("/api/Shared/uploadData");

        parent.fillRequest(request, action);

        // Without a file the request is still sent, only with no file part.
        if (action.getFile() != null)
            request.addPart("file", "binary", action.getFile());

        // The id is added in every case, unlike the file part and the type.
        request.addQueryParam("id", action.getId(), false, true);

        // A null type leaves the parameter off the query entirely rather than sending it empty.
        if (action.getType() != null) {
            request.addQueryParam("type", action.getType(), false, true);
        }

        return request;
    }


    @Override
    public ActionApiUpload onResponse(ActionApiUpload action, Response response, Converter converter) throws ConverterException {
        parent.onResponse(action, response, converter);
        // Only a successful reply is converted into the uploaded-image object.
        if (response.isSuccessful()) {
            action.setResponse((ApiImageUploaded) converter.fromBody(response.getBody(), new TypeToken<ApiImageUploaded>() {
            }.getType()));
        }
        return action;
    }

}
