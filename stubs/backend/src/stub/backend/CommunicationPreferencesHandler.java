// Stand-in for the app's REST backend, which is not available here: the signed-in customer's
// communication preferences (the consent page the app shows in a web view, and its save).
package stub.backend;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The choices are data/customers.json's custom fields (the marketing channels registration offers).
 * GET account/communicationpreferences answers {"data":{"widget": page}}: an HTML page with one radio
 * button per choice, the customer's stored one checked (else the field marked is-default). The page
 * tells the app what happens by opening marker URLs (http://loaded, http://option-changed,
 * http://submitted, http://submit-failed); its submitForm() (also window.widget.submit()) sends the
 * checked value-id to PUT account/communicationpreferences with the session header the page was
 * served for. The PUT checks the value-id is one of the choices and stores it on the customer.
 */
final class CommunicationPreferencesHandler implements Handler {

    private static final String STORED = "communication-preference";

    private static final class Data {
        @SerializedName("custom-fields")
        List<Map<String, Object>> customFields;
    }

    private final List<Map<String, Object>> choices = ((Data) Json.load("customers.json", Data.class)).customFields;

    @Override
    public void register(Router router) {
        router.get("account/communicationpreferences", req -> {
            Object customer = AccountHandler.instance.customerOf(req);
            if (customer instanceof Router.Reply) return customer;
            return Json.obj("data", Json.obj("widget", page(req, chosen((Map<?, ?>) customer))));
        });
        router.put("account/communicationpreferences", req -> {
            Object customer = AccountHandler.instance.customerOf(req);
            if (customer instanceof Router.Reply) return customer;
            Map<?, ?> body = req.body == null || req.body.isBlank() ? Map.of() : req.body(Map.class);
            Object value = body.get("value-id");
            String valueId = value instanceof Number ? String.valueOf(((Number) value).intValue()) : String.valueOf(value);
            if (choices.stream().noneMatch(c -> valueId.equals(id(c)))) {
                return new Router.Reply(400, Json.error("INVALID_INPUT_ERROR", "Choose one of the offered preferences."));
            }
            synchronized (AccountHandler.instance) {
                @SuppressWarnings("unchecked")
                Map<String, String> stored = (Map<String, String>) customer;
                stored.put(STORED, valueId);
            }
            return Json.obj();
        });
    }

    private String chosen(Map<?, ?> customer) {
        Object stored = customer.get(STORED);
        if (stored != null) return stored.toString();
        return choices.stream().filter(c -> Boolean.TRUE.equals(c.get("is-default"))).map(CommunicationPreferencesHandler::id)
                .findFirst().orElse("");
    }

    private static String id(Map<String, Object> choice) {
        return String.valueOf(((Number) choice.get("value-id")).intValue());
    }

    private String page(Router.Request req, String chosen) {
        StringBuilder inputs = new StringBuilder();
        choices.stream().sorted((a, b) -> Double.compare(((Number) a.get("sort-order")).doubleValue(),
                ((Number) b.get("sort-order")).doubleValue())).forEach(c -> inputs
                .append("<label><input type=\"radio\" name=\"pref\" value=\"").append(id(c)).append('"')
                .append(id(c).equals(chosen) ? " checked" : "")
                .append(" onchange=\"location.href='http://option-changed'\">").append(c.get("label")).append("</label><br>"));
        String session = req.headers.getFirst("RetailHubSession");
        String url = "http://" + req.headers.getFirst("Host") + "/account/communicationpreferences";
        return "<html><body onload=\"location.href='http://loaded'\"><form>" + inputs + "</form><script>"
                + "function submitForm(){var c=document.querySelector('input[name=pref]:checked');"
                + "if(!c){location.href='http://submit-failed';return;}"
                + "fetch('" + url + "',{method:'PUT',headers:{'Content-Type':'application/json','RetailHubSession':'"
                + (session == null ? "" : session) + "'},body:JSON.stringify({'value-id':Number(c.value)})})"
                + ".then(function(r){location.href=r.ok?'http://submitted':'http://submit-failed';})"
                + ".catch(function(){location.href='http://submit-failed';});}"
                + "window.widget={submit:submitForm};</script></body></html>";
    }
}
