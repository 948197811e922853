package io.github.zenrolix.common.javaee.module.web.listener;

import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

public abstract class AbstractPhaseListener implements PhaseListener {

    /**
     * Define em qual fase de processamento será executado
     */
    public PhaseId getPhaseId() {
        // ANY_PHASE sends every phase to beforePhase and afterPhase; subclasses pick phases
        // through event.getPhaseId().
        return PhaseId.ANY_PHASE;
    }
}
