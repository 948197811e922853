/*
 * Tests the direct-access listener before the restore view phase. It must send 403 and complete
 * the response unless the Referer header points at the request's own server and context path.
 */
package io.github.zenrolix.common.javaee.module.web.listener;

import static org.mockito.Mockito.*;

import java.util.Collections;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.lifecycle.Lifecycle;

import org.junit.Test;

public class DirectAccessRequestPhaseListenerBeanJSFTest {

    /**
     * Mocks a request from server localhost with context path /app and the given Referer, and runs
     * beforePhase once. It then checks that 403 and responseComplete each happened exactly
     * refusals times, so 0 means the request passed.
     */
    private void assertRefused(String referer, int refusals) throws Exception {

        FacesContext context = mock(FacesContext.class);
        ExternalContext external = mock(ExternalContext.class);
        when(context.getExternalContext()).thenReturn(external);
        when(external.getRequestHeaderMap()).thenReturn(Collections.singletonMap("Referer", referer));
        when(external.getRequestServerName()).thenReturn("localhost");
        when(external.getRequestContextPath()).thenReturn("/app");
        new DirectAccessRequestPhaseListenerBeanJSF().beforePhase(new PhaseEvent(context, PhaseId.RESTORE_VIEW, mock(Lifecycle.class)));
        verify(external, times(refusals)).responseSendError(403, null);
        verify(context, times(refusals)).responseComplete();
    }

    @Test
    public void onlyPagesOfTheApplicationPass() throws Exception {

        // A missing Referer, a foreign host and another context path each get one refusal. Only
        // localhost under /app passes, even though that Referer also carries port 8080.
        this.assertRefused(null, 1);
        this.assertRefused("http://localhost:8080/app/index.html", 0);
        this.assertRefused("http://elsewhere.example/app/index.html", 1);
        this.assertRefused("http://localhost:8080/other/index.html", 1);
    }
}
