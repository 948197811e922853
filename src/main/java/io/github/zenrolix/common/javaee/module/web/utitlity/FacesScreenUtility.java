package io.github.zenrolix.common.javaee.module.web.utitlity;

/**
 * Utilitário para ações com JSF
 */
public class FacesScreenUtility {

    /**
     * Acrescenta o parâmetro faces-redirect à view informada
     */
    public static String redirect(String redirectViewId) {

        // Example: "home" becomes "home?faces-redirect=true".
        return redirectViewId + "?faces-redirect=true";
    }
}
