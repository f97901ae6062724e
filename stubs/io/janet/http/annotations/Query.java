// Stand-in for Janet HTTP (io.janet.http.annotations): names a query parameter of an action; informational
// only, the action's hand-written helper does the work.
package io.janet.http.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface Query {
    String value();
}
