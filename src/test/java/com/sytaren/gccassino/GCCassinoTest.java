package com.sytaren.gccassino;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import servidor.Servidor;

class GCCassinoTest {
    @TempDir
    File pasta;

    /**
     * Writes config.yml only when chance is given, replacing every "30" in the bundled one with
     * it, then runs the comma-separated lines and checks each trecho appears in the whole output.
     */
    void jogar(String chance, String linhas, String... trechos) throws Exception {
        File config = new File(pasta, "GCCassino/config.yml");
        if (chance != null) {
            config.getParentFile().mkdirs();
            Files.writeString(config.toPath(), new String(getClass().getResourceAsStream("/config.yml").readAllBytes()).replace("30", chance).replace("'[Co", "'&a[Co"));
        }
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        // The stubs print through System.out, so redirecting it here is what lets the trechos be
        // matched.
        System.setOut(new PrintStream(saida));
        Servidor servidor = new Servidor(pasta);
        // This also holds when chance is null, so the plugin itself must create the file.
        assertTrue(config.exists());
        for (String linha : linhas.split(",")) {
            servidor.executar(linha);
        }
        servidor.parar();
        for (String trecho : trechos) {
            assertTrue(saida.toString().contains(trecho), saida.toString());
        }
    }

    @Test
    void iniciaEDesativa() throws Exception {
        jogar(null, "Steve op", "[console] §6[GCCassino] §a§lO plugin", "[console] §6[GCCassino] §c§lO plugin");
    }

    @Test
    void criaPlacas() throws Exception {
        jogar(null, "Steve op,Steve sign a [cassino],Steve sign b [Ficha],Alex sign c [Cassino],Alex sign d Bem-vindo",
                "cassino criada!\nsign a: [Cassino] |  |  | \n",
                "ficha criada!\nsign b: [Comprar Ficha] | §aClique aqui | §ePreço: | §e100",
                "§cVocê não pode criar placa de cassino!\nsign c:  |",
                "{}\nsign d: Bem-vindo |");
    }

    @Test
    void compraFichas() throws Exception {
        // At price 100, 3 + 2301 fichas = 2304 = 36 * 64, the stub inventory's limit, so the last
        // click is refused and 100 of 230200 stays.
        jogar("30", "Steve op,Steve money 300,Steve sign a [Ficha],Steve click a,Steve /ficha,Steve /comprarficha,Steve click a,Steve /ficha,Steve money 230200"
                + ",Steve click a".repeat(2302) + ",Steve /ficha",
                "Steve: 200.0 {NETHER_STAR \"Ficha\"=1}",
                "ficha!\nSteve: 100.0 {NETHER_STAR \"Ficha\"=2}", "ficha!\nSteve: 0.0 {NETHER_STAR \"Ficha\"=3}",
                "suficiente!\nsign a", "suficiente!\nSteve: 0.0 {NETHER_STAR \"Ficha\"=3}\nSteve",
                "100.0 {NETHER_STAR \"Ficha\"=2304}\n[console]");
    }

    @Test
    void jogaRodadas() throws Exception {
        String rodadas = "Steve op,Steve money 200,Steve /ficha,Steve /ficha,Steve sign b [Cassino],Steve click b,Steve /cassino";
        // The expected text shows that chance 100 wins the round and -1 loses it.
        jogar("100", rodadas + ",Steve click b,Steve /cassino", "ganhou!\n[console] §6[GCCassino] §eSteve ganhou no cassino!\n[Steve]",
                "Ganhou: | Steve | \nSteve: 200.0 {NETHER_STAR \"Ficha\"=1}", "cassino!\nSteve: 400.0 {}\nsign b: [Cassino] | §aGanhou: | Steve | \nSteve: 400.0 {}\nSteve: 400.0 {}");
        jogar("-1", rodadas, "perdeu!\nsign b: [Cassino] | §cPerdeu: | Steve | \nSteve: 0.0 {NETHER_STAR \"Ficha\"=1}", "perdeu!\nSteve: 0.0 {}");
    }

    @Test
    void converteArquivo() throws Exception {
        File origem = new File(pasta, "origem");
        File destino = new File(pasta, "destino");
        // The origin bytes are ISO-8859-1, but readString decodes UTF-8, so the match requires
        // convertFile to re-encode.
        Files.write(origem.toPath(), "Olá".getBytes("ISO-8859-1"));
        new GCCassino().convertFile(origem, destino);
        assertEquals("Olá", Files.readString(destino.toPath()));
    }
}
