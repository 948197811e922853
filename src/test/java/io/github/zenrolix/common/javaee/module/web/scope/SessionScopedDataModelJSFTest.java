/*
 * Checks that a class implementing both session data model interfaces can be Java-serialized,
 * since writeObject would throw NotSerializableException otherwise.
 */
package io.github.zenrolix.common.javaee.module.web.scope;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class SessionScopedDataModelJSFTest {

    static class Bean implements SessionUserScopedDataModelJSF, SessionViewScopedDataModelJSF {
    }

    @Test
    public void beanIsSerializable() throws IOException {

        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(new Bean());
    }
}
