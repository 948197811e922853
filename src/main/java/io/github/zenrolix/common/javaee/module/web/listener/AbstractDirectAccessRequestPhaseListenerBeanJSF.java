/*
 * Rejects requests at the start of RESTORE_VIEW when the subclass check fails, by sending HTTP 403
 * and marking the response complete so JSF runs no further phases for that request.
 */
package io.github.zenrolix.common.javaee.module.web.listener;

import java.io.IOException;

import javax.faces.FacesException;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.servlet.http.HttpServletResponse;

/**
 * Listener para validar o acesso direto a páginas sem passar pelo contexto da aplicação correta
 */
public abstract class AbstractDirectAccessRequestPhaseListenerBeanJSF extends AbstractPhaseListener {

    /**
     * Return true to let the request continue and false to have it answered with 403.
     */
    protected abstract boolean performAccessRequestValidation(ExternalContext externalContext);
    
    /**
     * Valida o acesso na fase RESTORE_VIEW
     */
    @Override
    public void beforePhase(PhaseEvent event) {

        PhaseId phaseId = event.getPhaseId();
        
        // The listener is called for every phase because the base class reports ANY_PHASE, so this
        // filter runs the check once per request.
        if (PhaseId.RESTORE_VIEW.equals(phaseId)) {
        
            FacesContext facesContext = event.getFacesContext();
            ExternalContext externalContext = facesContext.getExternalContext();

            if (!this.performAccessRequestValidation(externalContext)) {

                try {

                    externalContext.responseSendError(HttpServletResponse.SC_FORBIDDEN, null);
                }

                catch (IOException e) {

                    // beforePhase cannot throw checked exceptions, so the I/O failure is wrapped
                    // unchecked.
                    throw new FacesException(e);
                }

                // Without this, JSF would go on to restore and render the view after the error was
                // sent.
                facesContext.responseComplete();
            }
        }
    }
    
    @Override
    public void afterPhase(PhaseEvent event) {
    }
}
