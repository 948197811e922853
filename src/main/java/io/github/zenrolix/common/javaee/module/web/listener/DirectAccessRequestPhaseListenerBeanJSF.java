package io.github.zenrolix.common.javaee.module.web.listener;

import javax.faces.context.ExternalContext;

/**
 * Listener para validar o acesso direto a páginas sem passar pelo contexto da aplicação correta
 */
public class DirectAccessRequestPhaseListenerBeanJSF extends AbstractDirectAccessRequestPhaseListenerBeanJSF {

    @Override
    protected boolean performAccessRequestValidation(ExternalContext externalContext) {

        // Returns false for every request without reading the context.
        return false;
    }
}
