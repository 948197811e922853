/*
 * Supplies the current JSF context's session map and pending messages, and re-queues messages, for
 * the inherited phase methods that carry messages across redirects.
 */
package io.github.zenrolix.common.javaee.module.web.listener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

/**
 * Transporte de mensagens entre requests multi-páginas sobre o contexto JSF corrente
 */
public class MultiPageMessageTransportationPhaseListener extends AbstractMultiPageMessageTransportationPhaseListener {

    @Override
    protected Map<String, Object> getSessionParameters() {

        return FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
    }

    @Override
    protected Iterator<FacesMessage> getMessagesIterator() {

        return FacesContext.getCurrentInstance().getMessages();
    }

    /**
     * The messages go back into the current request's context, not the session map.
     */
    @Override
    protected void saveMessagesIntoSessionContext(List<FacesMessage> messages) {

        for (FacesMessage message : messages) {

            // The client id is passed as null, so every restored message becomes a global message.
            FacesContext.getCurrentInstance().addMessage(null, message);
        }
    }
}
