/*
 * Accepts a request only when its Referer header names this server's host and a path under the
 * application's context path. Any other request is treated as direct access.
 */
package io.github.zenrolix.common.javaee.module.web.listener;

import java.net.URI;
import java.net.URISyntaxException;

import javax.faces.context.ExternalContext;

/**
 * Listener para validar o acesso direto a páginas sem passar pelo contexto da aplicação correta
 */
public class DirectAccessRequestPhaseListenerBeanJSF extends AbstractDirectAccessRequestPhaseListenerBeanJSF {

    @Override
    protected boolean performAccessRequestValidation(ExternalContext externalContext) {

        String referer = externalContext.getRequestHeaderMap().get("Referer");

        if (referer == null) {

            // A request with no Referer, such as a typed URL, is refused.
            return false;
        }

        try {

            URI uri = new URI(referer);
            return externalContext.getRequestServerName().equals(uri.getHost()) && uri.getPath().startsWith(externalContext.getRequestContextPath());
        }

        catch (URISyntaxException e) {

            // A malformed Referer is refused as well.
            return false;
        }
    }
}
