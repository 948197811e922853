/*
 * Drives the servlet through service using mocks and a temporary directory. A GET for an existing
 * file must set its MIME type and write its bytes, and a GET for a missing file must answer 404.
 */
package io.github.zenrolix.common.javaee.module.web.servlet;

import static org.mockito.Mockito.*;

import java.nio.file.Files;

import javax.servlet.ServletConfig;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemAccessServletTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void getWritesFileOrNotFound() throws Exception {

        Files.write(folder.newFile("a.txt").toPath(), "hi".getBytes());
        // After init, the servlet's getInitParameter and getServletContext read from this mocked
        // config.
        ServletConfig config = mock(ServletConfig.class, RETURNS_DEEP_STUBS);
        when(config.getInitParameter("directory")).thenReturn(folder.getRoot().getPath());
        when(config.getServletContext().getMimeType("a.txt")).thenReturn("text/plain");
        FileSystemAccessServlet servlet = new FileSystemAccessServlet();
        servlet.init(config);
        HttpServletRequest request = mock(HttpServletRequest.class);
        HttpServletResponse response = mock(HttpServletResponse.class);
        ServletOutputStream out = mock(ServletOutputStream.class);
        // service dispatches on the HTTP method, so the request must report GET to reach the
        // file-serving code.
        when(request.getMethod()).thenReturn("GET");
        // Consecutive calls return /a.txt and then /nope.txt, so the first service call finds the
        // file and the second does not.
        when(request.getPathInfo()).thenReturn("/a.txt", "/nope.txt");
        when(response.getOutputStream()).thenReturn(out);
        servlet.service(request, response);
        verify(response).setContentType("text/plain");
        // Files.copy writes the content "hi" with offset 0 and length 2. The buffer may be longer,
        // so only its first two bytes are checked.
        verify(out).write(argThat(bytes -> bytes[0] == 'h' && bytes[1] == 'i'), eq(0), eq(2));
        servlet.service(request, response);
        verify(response).sendError(404);
    }
}
