package io.github.zenrolix.common.javaee.module.web.servlet;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet para acessar recursos do Filesystem
 */
abstract class AbstractFileSystemAccessServlet extends HttpServlet {

	/**
     * Escreve o arquivo solicitado no stream de saída da resposta
     */
    protected abstract void writeFileIntoResponseOutputStream(HttpServletRequest request, HttpServletResponse response);

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) {

        this.writeFileIntoResponseOutputStream(request, response);
    }
}
