/*
 * Session-scoped JSF bean that holds text bound from a page; send queues that text as a global
 * message and then navigates to the page view with a redirect.
 */
package example;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

import io.github.zenrolix.common.javaee.module.web.scope.SessionUserScopedDataModelJSF;
import io.github.zenrolix.common.javaee.module.web.utitlity.FacesScreenUtility;

/**
 * Bean de exemplo
 */
@ManagedBean
@SessionScoped
public class ExampleBean implements SessionUserScopedDataModelJSF {

    private String text;

    public String getText() {

        return this.text;
    }

    public void setText(String text) {

        this.text = text;
    }

    public String send() {

        // A null client id makes the message global rather than tied to one component.
        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(this.text));
        return FacesScreenUtility.redirect("page");
    }
}
