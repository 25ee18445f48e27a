#!/usr/bin/env python3
"""Finds which sources compile together, and writes pom.xml's exclude list.

Run after one `mvn -B -q generate-sources` (BUILD_DIR=dir with -Dbuild.dir=dir for another build folder) (AARs unzipped, R.java made). Compiles src/main/java, stubs/ and the
generated R with javac again and again, dropping each file that has an error, until the rest compiles.
First-commit files that are dropped go into pom.xml between the EXCLUDES markers; new files that are dropped
are printed (they must be mended or left out of the commit). Pieces such as A.2.java are never compiled.
Usage: build/fit.py [--write]
"""
import glob, os, re, subprocess, sys, tempfile

os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
T = os.environ.get("BUILD_DIR", "target")
if not os.path.exists(T + "/cp.txt"):
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + T + "/cp.txt", "-Dbuild.dir=" + os.path.abspath(T)], check=True)
cp = open(T + "/cp.txt").read().strip().split(":")
cp += glob.glob(T + "/aar/main/*/classes.jar") + glob.glob(T + "/aar/main/*/libs/*.jar")
root = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", root], capture_output=True, text=True).stdout.split("\n"))
piece = re.compile(r"\.\d+\.java$")
srcs = [f for d in ("src/main/java", "stubs", T + "/generated-sources/r") for f in glob.glob(d + "/**/*.java", recursive=True)
        if not piece.search(f)]
dropped = set()
err = re.compile(r"^(.+\.java):\d+: error:", re.M)
while True:
    todo = [f for f in srcs if f not in dropped]
    with tempfile.TemporaryDirectory() as out:
        argfile = os.path.join(out, "args")
        with open(argfile, "w") as a:
            a.write("\n".join(todo))
        r = subprocess.run(["javac", "-nowarn", "-proc:none", "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW",
                            "--release", "17", "-encoding", "UTF-8", "-d", out, "-cp", ":".join(cp), "@" + argfile],
                           capture_output=True, text=True)
    bad = {os.path.relpath(os.path.abspath(m)) for m in err.findall(r.stdout + r.stderr)}
    bad -= dropped
    if r.returncode == 0 or not bad:
        if r.returncode != 0:
            print((r.stdout + r.stderr)[-3000:])
        break
    print(f"round: {len(bad)} files with errors", file=sys.stderr)
    dropped |= bad
old = sorted(f for f in dropped if f in first)
new = sorted(f for f in dropped if f not in first)
print(f"compiled: {len(srcs) - len(dropped)}; first-commit files out: {len(old)}; new files out: {len(new)}")
for f in new:
    print("  NEW OUT " + f)
open(T + "/new-out.txt", "w").write("".join(f + "\n" for f in new))
if "--write" in sys.argv:
    pom = open("pom.xml").read()
    lines = "".join(f"            <exclude>{re.sub(r'^src/main/java/', '', f)}</exclude>\n" for f in old)
    pom = re.sub(r"(<!--EXCLUDES-->\n).*?(\s*</excludes>)", lambda m: m.group(1) + lines.rstrip("\n") + m.group(2), pom, flags=re.S)
    bk = lines.replace("            <exclude>", "                <exclude>")  # the ButterKnife pass leaves out the same files
    pom = re.sub(r"(<!--EXCLUDES-BK-->\n?).*?(\s*</excludes>)", lambda m: m.group(1).rstrip("\n") + "\n" + bk.rstrip("\n") + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)
