/*
 * Stand-in for the org.simple.eventbus library (AndroidEventBus), which no reachable registry
 * serves: the @Subscriber annotation that marks the methods EventBus.post calls.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-parameter method of a registered object; it receives the events posted with the
 * same tag whose type its parameter accepts.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default "";
}
