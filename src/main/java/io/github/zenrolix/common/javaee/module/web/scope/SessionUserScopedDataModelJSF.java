package io.github.zenrolix.common.javaee.module.web.scope;

import java.io.Serializable;

/**
 * Interface marcadora para beans mantidos na sessão do usuário
 */
public interface SessionUserScopedDataModelJSF extends Serializable {

}
