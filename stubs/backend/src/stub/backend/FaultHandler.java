// Stand-in for the fault reporter service (an outside server), which the info tab's fault-report
// page sends its photos to.
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST FaultReporter/customerfaults/addFile takes a multipart form with a "file" part (the photo)
 * and answers {"fileId": n}: n counts the photos received, from 1. A form without a file part, or
 * with an empty one, gets 400.
 */
final class FaultHandler implements Handler {

    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"");

    private final List<String> files = new ArrayList<>();

    @Override
    public void register(Router router) {
        router.post("FaultReporter/customerfaults/addFile", req -> {
            String type = req.headers.getFirst("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) throw Router.HttpError.badRequest("Not a multipart form");
            String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
            for (String part : req.body.split(Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                Matcher file = FILE_PART.matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
                if (!file.find()) continue;
                // The part's content ends with the line break before the next boundary.
                if (part.length() - headersEnd - 4 <= 2) {
                    throw Router.HttpError.badRequest("The file " + file.group(1) + " is empty");
                }
                synchronized (files) {
                    files.add(file.group(1));
                    return Json.obj("fileId", files.size());
                }
            }
            throw Router.HttpError.badRequest("No file in the form");
        });
    }
}
