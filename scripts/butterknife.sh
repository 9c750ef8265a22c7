#!/usr/bin/env bash
# Writes the ButterKnife *_ViewBinding classes of the given sources into src/main/java, with
# butterknife-compiler, after `mvn compile` has built the rest. Usage: scripts/butterknife.sh FILE.java...
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
mvn -B -q dependency:get -Dartifact=com.jakewharton:butterknife-compiler:10.2.3 >/dev/null
out=$(mktemp -d)
javac -nowarn -proc:only -s "$out" -cp "$(cat target/cp.txt):target/classes" \
  -processorpath "$(find ~/.m2/repository/com/jakewharton/butterknife-compiler/10.2.3 ~/.m2/repository/com/squareup/javapoet/1.10.0 ~/.m2/repository/net/ltgt/gradle/incap/incap/0.2 ~/.m2/repository/com/jakewharton/butterknife-annotations/10.2.3 ~/.m2/repository/com/google/auto/auto-common/0.10 ~/.m2/repository/com/google/guava/guava/24.0-jre -name '*.jar' | tr '\n' ':')" \
  -J--add-exports=jdk.compiler/com.sun.tools.javac.tree=ALL-UNNAMED -J--add-exports=jdk.compiler/com.sun.tools.javac.code=ALL-UNNAMED \
  -J--add-exports=jdk.compiler/com.sun.tools.javac.util=ALL-UNNAMED "$@"
cp -r "$out"/. src/main/java/
find "$out" -name '*.java'
