// Stand-in for Janet HTTP (io.janet.http.annotations): declares an action's endpoint; its enums are
// what helpers pass to RequestBuilder. The annotation itself is informational only.
package io.janet.http.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpAction {

    /**
     * Path relative to the service's base URL.
     */
    String value() default "";

    Method method() default Method.GET;

    Type type() default Type.SIMPLE;

    enum Method {
        GET, POST, PUT, DELETE, PATCH, HEAD
    }

    enum Type {
        SIMPLE, FORM_URL_ENCODED, MULTIPART
    }
}
