/*
 * Checks that a message queued before a redirect leaves the request after invoke application and
 * reappears exactly once at the next render response.
 */
package io.github.zenrolix.common.javaee.module.web.listener;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.lifecycle.Lifecycle;

import org.junit.Test;
import org.mockito.MockedStatic;

public class MultiPageMessageTransportationPhaseListenerTest {

    @Test
    public void messageCrossesRedirectOnce() {

        // Deep stubs let the chained getExternalContext().getSessionMap() call be stubbed
        // directly. The map it returns keeps whatever the listener stores between phases.
        FacesContext context = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        List<FacesMessage> messages = new ArrayList<>();
        messages.add(new FacesMessage("hello"));
        when(context.getExternalContext().getSessionMap()).thenReturn(new HashMap<>());
        // Each call gets a fresh iterator over the live list, so additions and removals made
        // between phases show up in later reads.
        when(context.getMessages()).thenAnswer(call -> messages.iterator());
        // Re-queued messages are appended to the same list, where later getMessages calls and the
        // assertions can see them.
        doAnswer(call -> messages.add(call.getArgument(1))).when(context).addMessage(isNull(), any());
        MultiPageMessageTransportationPhaseListener listener = new MultiPageMessageTransportationPhaseListener();
        PhaseEvent render = new PhaseEvent(context, PhaseId.RENDER_RESPONSE, mock(Lifecycle.class));

        // The listener reaches the context only through the static getCurrentInstance, which is
        // mocked just inside this block.
        try (MockedStatic<FacesContext> current = mockStatic(FacesContext.class)) {

            current.when(FacesContext::getCurrentInstance).thenReturn(context);
            listener.afterPhase(new PhaseEvent(context, PhaseId.INVOKE_APPLICATION, mock(Lifecycle.class)));
            // An empty list shows that afterPhase removed the message from the request instead of
            // only copying it.
            assertEquals(0, messages.size());
            listener.beforePhase(render);
            assertEquals("hello", messages.remove(0).getSummary());
            // A second render restores nothing, so each stored message is delivered only once.
            listener.beforePhase(render);
            assertEquals(0, messages.size());
        }
    }
}
