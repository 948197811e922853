/*
 * Serves files from the directory named by the servlet's directory init parameter, using the
 * request path info as the path within it. The response gets a content type looked up from the
 * file name, and the file's bytes are streamed into it.
 */
package io.github.zenrolix.common.javaee.module.web.servlet;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet que serve os arquivos do diretório do parâmetro directory
 */
public class FileSystemAccessServlet extends AbstractFileSystemAccessServlet {

    @Override
    protected void writeFileIntoResponseOutputStream(HttpServletRequest request, HttpServletResponse response) {

        File file = new File(this.getInitParameter("directory"), request.getPathInfo());

        try {

            // Missing paths and directories both get 404.
            if (!file.isFile()) {

                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }

            response.setContentType(this.getServletContext().getMimeType(file.getName()));
            Files.copy(file.toPath(), response.getOutputStream());
        }

        catch (IOException e) {

            // I/O errors during the lookup or copy are rethrown unchecked because this method
            // declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
    }
}
