// Stand-in for the 4D betting server that the app posts to at
// http://<item>.results-server.example/mobile/<page>.aspx, which can't be had here.
// It runs on the JDK's own HTTP server (java stubs/ResultsServer.java [port] [data file]) and
// works on the accounts, draws and help text in results-data.txt beside it, changed in memory.
// Every answer is a first line OK or ERR, then the data or the message to show.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ResultsServer {
    // The fields of an account line in the data file.
    private static final int ID = 0, USERNAME = 1, PASSWORD = 2, ROLE = 3, NAME = 4, HIERARCHY = 5, PAYOUT = 6, FIRST = 7;

    private final List<String[]> accounts = new ArrayList<>();
    private final List<String> help = new ArrayList<>();
    private final List<String> tickets = new ArrayList<>();
    private final StringBuilder draws = new StringBuilder();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/results-data.txt"));
        System.out.println("Results server stand-in listening on port " + port);
    }

    public static ResultsServer start(int port, Path data) throws IOException {
        ResultsServer stub = new ResultsServer();
        String section = "";
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.startsWith("#")) {
                continue;
            } else if (line.startsWith("[")) {
                section = line;
            } else if (section.equals("[accounts]")) {
                stub.accounts.add(line.split("\\|"));
            } else if (section.equals("[draws]")) {
                stub.draws.append(stub.draws.length() > 0 ? "\n" : "").append(line);
            } else if (section.equals("[help]")) {
                stub.help.add(line);
            }
        }
        stub.server = HttpServer.create(new InetSocketAddress(port), 0);
        stub.server.createContext("/mobile/", stub::handle);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        String page = exchange.getRequestURI().getPath().substring("/mobile/".length());
        byte[] answer = answer(page, form, exchange.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    synchronized String answer(String page, Map<String, String> form, String host) {
        String[] caller = null;
        for (String[] account : accounts) {
            if (account[USERNAME].equals(form.get("user")) && account[PASSWORD].equals(form.get("pass"))) {
                caller = account;
            }
        }
        if (caller == null) {
            return "ERR\nWrong username or password";
        }
        List<String[]> downline = downline(caller[USERNAME]);
        switch (page) {
            case "login.aspx":
                return "OK\n" + String.join("\n", caller[ROLE], caller[ID], caller[NAME], caller[HIERARCHY], "http://" + host + "/");
            case "member.aspx":
                List<String> members = new ArrayList<>();
                for (String[] account : downline) {
                    members.add(String.join("|", account[ID], account[USERNAME], account[PASSWORD], account[PAYOUT],
                            account[FIRST], account[FIRST + 1], account[FIRST + 2], account[FIRST + 3], account[FIRST + 4]));
                }
                return downline.isEmpty() ? "ERR\nNo downline accounts" : "OK\n" + String.join("\n", members);
            case "transferMember.aspx":
                List<String> pages = new ArrayList<>();
                for (String[] account : downline) {
                    pages.add(account[USERNAME] + "<br/>" + account[NAME] + "<br/>" + account[HIERARCHY]);
                }
                return downline.isEmpty() ? "ERR\nNo downline accounts" : "OK\n" + String.join("\n", pages);
            case "hotnumber.aspx":
                return "OK\n" + hotNumbers();
            case "help.aspx":
                return "OK\n" + String.join("\n", help);
            case "result.aspx":
                return "OK\n" + draws;
            case "means.aspx":
                String note = form.getOrDefault("note", "").trim();
                if (note.isEmpty()) {
                    return "ERR\nThe note is empty";
                }
                tickets.add(note);
                return "OK\nTicket " + (1000 + tickets.size()) + " for " + caller[USERNAME] + "\n" + note;
            case "updateMember.aspx":
            case "updateBet.aspx":
                return update(page, form, downline);
            case "changePassword.aspx":
                String newPassword = form.getOrDefault("newPass", "");
                if (newPassword.length() < 6) {
                    return "ERR\nThe new password needs 6 or more characters";
                }
                caller[PASSWORD] = newPassword;
                return "OK\nPassword changed";
            default:
                return "ERR\nUnknown page " + page;
        }
    }

    // The accounts whose hierarchy names the user just above them.
    private List<String[]> downline(String username) {
        List<String[]> downline = new ArrayList<>();
        for (String[] account : accounts) {
            String[] parts = account[HIERARCHY].split("-");
            if (parts.length > 1 && parts[parts.length - 2].equals(username)) {
                downline.add(account);
            }
        }
        return downline;
    }

    private String update(String page, Map<String, String> form, List<String[]> downline) {
        String[] account = null;
        for (String[] member : downline) {
            if (member[ID].equals(form.get("id"))) {
                account = member;
            }
        }
        if (account == null) {
            return "ERR\nNot one of your downline accounts";
        }
        if (page.equals("updateBet.aspx")) {
            String[] names = {"first", "second", "numberPair", "third", "fourth"};
            for (int i = 0; i < names.length; i++) {
                account[FIRST + i] = form.getOrDefault(names[i], account[FIRST + i]);
            }
            return "OK\nBet types of " + account[USERNAME] + " saved";
        }
        String username = form.getOrDefault("username", "");
        if (username.isEmpty() || form.getOrDefault("password", "").isEmpty()) {
            return "ERR\nUsername and password are needed";
        }
        for (String[] other : accounts) {
            if (other != account && other[USERNAME].equals(username)) {
                return "ERR\nUsername " + username + " is taken";
            }
        }
        for (String[] other : accounts) {
            other[HIERARCHY] = ("-" + other[HIERARCHY] + "-").replace("-" + account[USERNAME] + "-", "-" + username + "-")
                    .replaceAll("^-|-$", "");
        }
        account[USERNAME] = username;
        account[PASSWORD] = form.get("password");
        account[PAYOUT] = form.getOrDefault("payout", account[PAYOUT]);
        return "OK\nAccount " + username + " saved";
    }

    // The numbers that came most often in the stored draws, five a page.
    private String hotNumbers() {
        Map<String, Integer> counts = new TreeMap<>();
        for (String token : draws.toString().split("[\\s]+")) {
            if (token.matches("\\d{4}")) {
                counts.merge(token, 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> hot = new ArrayList<>(counts.entrySet());
        hot.sort((a, b) -> b.getValue() - a.getValue());
        StringBuilder pages = new StringBuilder();
        for (int i = 0; i < Math.min(10, hot.size()); i++) {
            pages.append(i == 0 ? "" : i % 5 == 0 ? "\n" : "<br/>");
            pages.append(hot.get(i).getKey()).append(": ").append(hot.get(i).getValue()).append("x");
        }
        return pages.toString();
    }
}
