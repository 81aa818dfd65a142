// Stand-in for the user account part of the app's server (users/*): accounts kept in memory.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts of one server instance, kept in memory: register stores an unverified account and
 * "mails" it a verification token; verifyEmail confirms it; login checks the password and answers
 * an unverified account with the scope {@code user_unverified}; forgotPassword mails a reset token
 * to a known address; resetPassword sets the new password. The mails sent are kept in
 * {@link #mails} (address to the last token sent), where a person or a test reads the link.
 */
final class PamAccounts {

    /** An answer: status 200 with a body, or an error status with its message. */
    static final class Answer {
        final int status;
        final String message;
        final JsonObject body;

        Answer(int status, String message, JsonObject body) {
            this.status = status;
            this.message = message;
            this.body = body;
        }
    }

    private static final class Account {
        final String id = UUID.randomUUID().toString();
        String password;
        boolean verified;

        Account(String password) {
            this.password = password;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> verifyTokens = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    final Map<String, String> mails = new HashMap<>();

    synchronized Answer answer(String action, JsonObject request) {
        switch (action) {
            case "register": {
                String email = email(request);
                String password = text(request, "password");
                if (email.isEmpty() || password.isEmpty()) {
                    return error(400, "An email address and a password are required.");
                }
                if (accounts.containsKey(email)) {
                    return error(409, "An account with this email address already exists.");
                }
                Account account = new Account(password);
                accounts.put(email, account);
                verifyTokens.put(mail(email), email);
                JsonObject body = new JsonObject();
                body.addProperty("id", account.id);
                return ok(body);
            }
            case "verifyEmail": {
                String email = verifyTokens.remove(text(request, "token"));
                if (email == null) {
                    return error(400, "This confirmation link is not valid.");
                }
                Account account = accounts.get(email);
                account.verified = true;
                JsonObject body = new JsonObject();
                body.addProperty("id", account.id);
                return ok(body);
            }
            case "login": {
                Account account = accounts.get(email(request));
                if (account == null || !account.password.equals(text(request, "password"))) {
                    return error(401, "The email address or the password is wrong.");
                }
                JsonObject body = new JsonObject();
                body.addProperty("token_type", "Bearer");
                body.addProperty("access_token", UUID.randomUUID().toString());
                body.addProperty("refresh_token", UUID.randomUUID().toString());
                body.addProperty("expires_in", 3600);
                body.addProperty("refresh_token_expires_in", 2592000);
                body.addProperty("scope", account.verified ? "user" : "user_unverified");
                return ok(body);
            }
            case "forgotPassword": {
                String email = email(request);
                // The answer is the same whether the address has an account or not.
                if (accounts.containsKey(email)) {
                    resetTokens.put(mail(email), email);
                }
                return message("If an account exists for this address, a reset link was sent.");
            }
            case "resetPassword": {
                String email = resetTokens.remove(text(request, "token"));
                String password = text(request, "password");
                if (email == null) {
                    return error(400, "This reset link is not valid.");
                }
                if (password.isEmpty()) {
                    return error(400, "A password is required.");
                }
                accounts.get(email).password = password;
                return message("The password was changed.");
            }
            default:
                return error(404, "Not found: users/" + action);
        }
    }

    /** Sends a new token to the address and returns it. */
    private String mail(String email) {
        String token = UUID.randomUUID().toString();
        mails.put(email, token);
        return token;
    }

    private static String email(JsonObject request) {
        return text(request, "email").trim().toLowerCase(Locale.ROOT);
    }

    private static String text(JsonObject request, String name) {
        JsonElement value = request == null ? null : request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Answer ok(JsonObject body) {
        return new Answer(200, null, body);
    }

    private static Answer message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        body.addProperty("success", true);
        return ok(body);
    }

    private static Answer error(int status, String message) {
        return new Answer(status, message, null);
    }
}
