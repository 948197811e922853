package io.github.zenrolix.common.javaee.module.web.scope;

import java.io.Serializable;

/**
 * Interface marcadora para beans de sessão limitados à view
 */
public interface SessionViewScopedDataModelJSF extends Serializable {

}
