/*
 * Carries FacesMessages across requests, such as a redirect, through the session. Every phase
 * calls replaceMessageContainer both before and after it runs. Outside RENDER_RESPONSE it drains
 * the context's pending messages and appends them to a list in the session map under TOKEN_ID. At
 * RENDER_RESPONSE it removes that list and passes it to the subclass to put back into the context.
 * Subclasses supply the session map, the message iterator and the restore step.
 */
package io.github.zenrolix.common.javaee.module.web.listener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

/**
 * Transporte de mensagens entre requests multi-páginas
 */
public abstract class AbstractMultiPageMessageTransportationPhaseListener extends AbstractPhaseListener {

    protected static final String TOKEN_ID = "MULTI_PAGE_MESSAGE_TRANSPORTATION_PHASE_LISTENER";

    protected abstract Map<String, Object> getSessionParameters();

    /**
     * The iterator must support remove, because draining deletes each message from the context as
     * it copies it.
     */
    protected abstract Iterator<FacesMessage> getMessagesIterator();
    
    protected abstract void saveMessagesIntoSessionContext(List<FacesMessage> messages);

    /**
     * Retira as mensagens pendentes do contexto JSF
     */
    protected List<FacesMessage> removeMessagesFromSessionContext() {

        List<FacesMessage> messages = new ArrayList<FacesMessage>();

        for (Iterator<FacesMessage> iterator = this.getMessagesIterator(); iterator.hasNext();) {

            messages.add(iterator.next());
            // Removing keeps a message from being both in the context and in the session list,
            // which would duplicate it on the next pass.
            iterator.remove();
        }

        return messages;
    }

    /**
     * Retira as mensagens guardadas nos parâmetros da sessão
     */
    @SuppressWarnings("unchecked")
    protected List<FacesMessage> removeMessagesFromSessionParameters() {

        Map<String, Object> sessionParameters = this.getSessionParameters();

        // Seeding an empty list makes the removal below return an empty list instead of null when
        // nothing was saved.
        sessionParameters.putIfAbsent(TOKEN_ID, new ArrayList<FacesMessage>());

        // Taking the list out of the session means each saved batch is restored only once.
        return (List<FacesMessage>) sessionParameters.remove(TOKEN_ID);        
    }

    /**
     * Acrescenta as mensagens aos parâmetros da sessão
     */
    @SuppressWarnings("unchecked")
    protected void saveMessagesIntoSessionParameters(List<FacesMessage> messages) {

        Map<String, Object> sessionParameters = this.getSessionParameters();

        sessionParameters.putIfAbsent(TOKEN_ID, new ArrayList<FacesMessage>());

        // Messages are appended to any list already stored, so batches accumulate. For example,
        // two messages saved after one phase and one after another leave three.
        List<FacesMessage> sessionMessages = (List<FacesMessage>) sessionParameters.get(TOKEN_ID);

        sessionMessages.addAll(messages);
    }

    /**
     * Na fase RENDER_RESPONSE devolve as mensagens ao contexto; nas demais, guarda-as na sessão
     */
    protected void replaceMessageContainer(PhaseEvent event) {

        PhaseId phaseId = event.getPhaseId();
        
        if (PhaseId.RENDER_RESPONSE.equals(phaseId)) {
            
            // This also runs after RENDER_RESPONSE, when it usually finds an empty list because
            // the one before it already took the saved messages.
            this.saveMessagesIntoSessionContext(this.removeMessagesFromSessionParameters());
		}
		
		else {
            
            this.saveMessagesIntoSessionParameters(this.removeMessagesFromSessionContext());
        }
    }
    
    @Override
    public void afterPhase(PhaseEvent event) {
    
        this.replaceMessageContainer(event);
    }

    @Override
    public void beforePhase(PhaseEvent event) {
    
        this.replaceMessageContainer(event);
    }
}
