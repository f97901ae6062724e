// Stand-in for Janet HTTP (io.janet): sends actions over HTTP. There is no annotation processing:
// each action class X has a hand-written helper class X + "Helper" in the same package, which
// fills the request and reads the response.
package io.janet;

import io.janet.body.BytesArrayBody;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.exception.HttpException;
import io.janet.http.exception.HttpServiceException;
import io.janet.http.model.Response;
import io.janet.okhttp3.OkClient;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class HttpActionService extends ActionService {

    private final String baseUrl;
    private final OkClient client;
    private final Converter converter;

    private final Map<Class<?>, ActionHelper<?>> helpers = new ConcurrentHashMap<>();
    private final Map<ActionHolder<?>, Call> calls = new ConcurrentHashMap<>();

    public HttpActionService(String baseUrl, OkClient client, Converter converter) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.converter = converter;
    }

    /**
     * Failures: a non-2xx response (after the helper's onResponse) gives
     * HttpServiceException(HttpException(response)). A transport failure gives
     * HttpServiceException(the IOException). What the helper throws (ConverterException or other)
     * gives HttpServiceException(it).
     */
    @Override
    protected <A> void sendInternal(ActionHolder<A> holder) throws JanetException {
        A action = holder.action();
        ActionHelper<A> helper = helperFor(action.getClass());
        Response response;
        try {
            Request request = helper.fillRequest(new RequestBuilder(baseUrl, converter), action).build();
            if (request.body() != null) {
                request = request.newBuilder()
                        .method(request.method(), new ProgressBody(request.body(), holder))
                        .build();
            }
            response = execute(holder, request);
            holder.newAction(helper.onResponse(action, response, converter));
        } catch (JanetException e) {
            throw e;
        } catch (ConverterException | RuntimeException e) {
            throw new HttpServiceException(e);
        }
        if (!response.isSuccessful()) {
            throw new HttpServiceException(new HttpException(response));
        }
    }

    private <A> Response execute(ActionHolder<A> holder, Request request) throws JanetException {
        Call call = client.newCall(request);
        calls.put(holder, call);
        if (holder.cancelled) {
            call.cancel();
        }
        try (okhttp3.Response received = call.execute()) {
            ResponseBody body = received.body();
            MediaType type = body == null ? null : body.contentType();
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            return new Response(received.code(), received.message(),
                    new BytesArrayBody(type == null ? "application/octet-stream" : type.toString(), bytes));
        } catch (IOException e) {
            throw new HttpServiceException(e);
        } finally {
            calls.remove(holder);
        }
    }

    @Override
    protected <A> void cancel(ActionHolder<A> holder) {
        Call call = calls.remove(holder);
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    protected boolean supports(Class<?> actionClass) {
        try {
            helperFor(actionClass);
            return true;
        } catch (JanetException e) {
            return false;
        }
    }

    /**
     * Finds X + "Helper" next to action class X and creates it once: through its no-arg
     * constructor, or else through a one-arg constructor whose parameter (a parent helper, such as
     * AuthorizedActionHelper) is itself created through its no-arg constructor.
     */
    @SuppressWarnings("unchecked")
    private <A> ActionHelper<A> helperFor(Class<?> actionClass) throws JanetException {
        ActionHelper<?> helper = helpers.get(actionClass);
        if (helper == null) {
            try {
                Class<?> helperClass = Class.forName(actionClass.getName() + "Helper", true,
                        actionClass.getClassLoader());
                Object created = null;
                for (Constructor<?> constructor : helperClass.getConstructors()) {
                    if (constructor.getParameterTypes().length == 0) {
                        created = constructor.newInstance();
                        break;
                    }
                }
                if (created == null) {
                    for (Constructor<?> constructor : helperClass.getConstructors()) {
                        if (constructor.getParameterTypes().length == 1) {
                            Object parent = constructor.getParameterTypes()[0]
                                    .getDeclaredConstructor().newInstance();
                            created = constructor.newInstance(parent);
                            break;
                        }
                    }
                }
                if (!(created instanceof ActionHelper)) {
                    throw new JanetException(helperClass.getName() + " is no usable ActionHelper");
                }
                helper = (ActionHelper<?>) created;
            } catch (ReflectiveOperationException e) {
                throw new JanetException("No helper for " + actionClass.getName(), e);
            }
            helpers.put(actionClass, helper);
        }
        return (ActionHelper<A>) helper;
    }

    public interface ActionHelper<A> {

        RequestBuilder fillRequest(RequestBuilder requestBuilder, A action) throws ConverterException;

        A onResponse(A action, Response response, Converter converter) throws ConverterException;
    }

    /**
     * Reports upload progress in percent to the wrapping service, when the length is known.
     */
    private final class ProgressBody extends RequestBody {

        private final RequestBody delegate;
        private final ActionHolder<?> holder;

        ProgressBody(RequestBody delegate, ActionHolder<?> holder) {
            this.delegate = delegate;
            this.holder = holder;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private int reported = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int progress = total > 0 ? (int) Math.min(100, written * 100 / total) : -1;
                    if (progress > reported) {
                        reported = progress;
                        reportProgress(holder, progress);
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
