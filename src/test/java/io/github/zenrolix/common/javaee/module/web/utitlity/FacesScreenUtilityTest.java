/*
 * Checks that redirect appends faces-redirect=true as a query parameter to the given outcome.
 */
package io.github.zenrolix.common.javaee.module.web.utitlity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FacesScreenUtilityTest {

    @Test
    public void redirectAsksForFacesRedirect() {

        assertEquals("page?faces-redirect=true", FacesScreenUtility.redirect("page"));
    }
}
